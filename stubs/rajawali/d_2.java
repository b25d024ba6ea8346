package rajawali;

import android.opengl.Matrix;

/** Stand-in for the 3D engine's camera, which looks at the origin; a plain stand-in, not the engine. */
public class d_2 {
	/** Its position. */
	public float a, b, c = 10;
	private final float[] projection = new float[16], view = new float[16], both = new float[16];

	/** Sets the projection for a surface of this size. */
	public void a(int width, int height) {
		Matrix.perspectiveM(projection, 0, 45, (float) width / height, 1, 100);
	}

	/** The projection times the view. */
	public float[] d() {
		Matrix.setLookAtM(view, 0, a, b, c, 0, 0, 0, 0, 1, 0);
		Matrix.multiplyMM(both, 0, projection, 0, view, 0);
		return both;
	}
}
