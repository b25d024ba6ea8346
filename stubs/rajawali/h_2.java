package rajawali;

/** Stand-in for the 3D engine's buffer kinds; a plain stand-in, not the engine. */
public enum h_2 {
	FLOAT_BUFFER, SHORT_BUFFER
}
