package rajawali;

/** Stand-in for the 3D engine's buffer record; a plain stand-in, not the engine. */
public class c_2 {
	/** The GL buffer's handle. */
	public int a;
}
