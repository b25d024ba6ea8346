package fix.android.opengl;

/**
 * Stand-in for the GLES20 fix library, which no registry serves: hands the offset form of
 * glVertexAttribPointer on to android.opengl.GLES20.
 */
public class GLES20 {
	public static void glVertexAttribPointer(int index, int size, int type, boolean normalized,
			int stride, int offset) {
		android.opengl.GLES20.glVertexAttribPointer(index, size, type, normalized, stride, offset);
	}
}
