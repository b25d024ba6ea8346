package rajawali.i;

import android.service.wallpaper.WallpaperService;

/** Stand-in for the 3D engine's wallpaper service; a plain stand-in, not the engine. */
public class a_2 extends WallpaperService {
	/** Its subclass makes the engine. */
	@Override
	public Engine onCreateEngine() {
		return null;
	}
}
