package rajawali.d;

/** Stand-in for the 3D engine's plain material, whose program e() makes; not the engine. */
public class g extends b {
	public g(String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader, false);
	}
}
