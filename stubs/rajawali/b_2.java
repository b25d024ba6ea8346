package rajawali;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Stand-in for the 3D engine's object; a plain stand-in, not the engine. It has a geometry, a
 * material and a position, and the renderer draws it.
 */
public class b_2 {
	/** Its geometry. */
	public final f_2 H = new f_2();
	/** Its material. */
	public rajawali.d.b F;
	/** Its position. */
	public final float[] G = new float[3];

	/** Sets its vertices, normals, texture coordinates, colours and indices. */
	public void a(float[] vertices, float[] normals, float[] textureCoords, float[] colours, int[] indices) {
		H.a(vertices, normals, textureCoords, colours, indices);
	}

	/** Called while it is drawn, with the camera. */
	protected void a(d_2 camera) {
	}

	/** Called when the surface is made again: makes its buffers and program again. */
	public void b() {
		H.b();
		F.e();
	}

	/** Draws it through the camera. */
	public void c(d_2 camera) {
		Matrix.setIdentityM(F.F, 0);
		Matrix.translateM(F.F, 0, G[0], G[1], G[2]);
		Matrix.multiplyMM(F.E, 0, camera.d(), 0, F.F, 0);
		F.a();
		attribute("aPosition", H.a, 3);
		attribute("aNormal", H.b, 3);
		attribute("aTextureCoord", H.c, 2);
		attribute("aColor", H.d, 4);
		a(camera);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, H.e.a);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, H.f, GLES20.GL_UNSIGNED_SHORT, 0);
	}

	private void attribute(String name, c_2 buffer, int size) {
		int handle = F.b(name);
		if (handle < 0) {
			return;
		}
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer.a);
		GLES20.glEnableVertexAttribArray(handle);
		GLES20.glVertexAttribPointer(handle, size, GLES20.GL_FLOAT, false, 0, 0);
	}
}
