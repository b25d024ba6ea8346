package rajawali.c;

/**
 * Stand-in for the 3D engine's light; a plain stand-in, not the engine. It holds the values that
 * a material with lights gives its shader.
 */
public class a_2 {
	private final int kind;
	/** Position, direction and colour. */
	public final float[] a = {0, 2, 6}, b = {0, 0, -1}, c = {1, 1, 1};
	/** Power. */
	public float d = 1;
	/** Attenuation: range, then constant, linear and quadratic terms. */
	public final float[] e = {50, 1, 0.05f, 0};

	/** kind: 0 directional, 1 point. */
	public a_2(int kind) {
		this.kind = kind;
	}

	/** 0 directional, 1 point. */
	public int h() {
		return kind;
	}
}
