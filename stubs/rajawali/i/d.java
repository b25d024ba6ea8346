package rajawali.i;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the 3D engine's wallpaper engine; a plain stand-in, not the engine. It hands the
 * preferences and the surface to its renderer and, while visible, draws about 60 frames a second
 * on the main looper.
 */
public class d extends WallpaperService.Engine {
	private final rajawali.h.c renderer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame(null);
			handler.postDelayed(this, 16);
		}
	};

	public d(a_2 wallpaper, SharedPreferences preferences, Context context, rajawali.h.c renderer,
			boolean isPreview) {
		wallpaper.super();
		this.renderer = renderer;
		renderer.a(preferences);
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		renderer.onSurfaceCreated(null, null);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		renderer.onSurfaceChanged(null, width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		handler.removeCallbacks(frame);
		if (visible) {
			handler.post(frame);
		}
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		handler.removeCallbacks(frame);
		super.onSurfaceDestroyed(holder);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(frame);
		super.onDestroy();
	}
}
