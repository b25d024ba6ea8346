package rajawali.util;

import java.nio.FloatBuffer;

/** Stand-in for the 3D engine's buffer helper; a plain stand-in, not the engine. */
public class BufferUtil {
	/** Copies length floats of source into target from offset on, and rewinds target. */
	public static void a(float[] source, FloatBuffer target, int length, int offset) {
		target.position(offset);
		target.put(source, 0, length);
		target.position(0);
	}
}
