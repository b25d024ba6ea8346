package rajawali.h;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;
import rajawali.d_2;

/**
 * Stand-in for the 3D engine's renderer; a plain stand-in, not the engine. It draws its objects in
 * order through its camera with OpenGL ES 2, and calls their b() when the surface is made again.
 */
public class c implements GLSurfaceView.Renderer {
	/** Its context. */
	protected final Context u;
	/** Its camera. */
	public final d_2 v = new d_2();
	/** The objects it draws. */
	public final ArrayList<b_2> w = new ArrayList<b_2>();
	/** The number of frames drawn. */
	public int x;

	public c(Context context) {
		u = context;
	}

	/** Takes the wallpaper's preferences. */
	public void a(SharedPreferences preferences) {
	}

	/** Loads an image resource into a GL texture and gives its handle. */
	protected int a(int resourceId) {
		Bitmap bitmap = BitmapFactory.decodeResource(u.getResources(), resourceId);
		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return texture[0];
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		for (b_2 object : w) {
			object.b();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		v.a(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		for (b_2 object : w) {
			object.c(v);
		}
		x++;
	}
}
