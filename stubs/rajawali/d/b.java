package rajawali.d;

import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * Stand-in for the 3D engine's shader material; a plain stand-in, not the engine. It makes a GL
 * program from its sources and, before each draw, uses it and sets the matrices and textures.
 */
public class b {
	/** The vertex and fragment sources as given. */
	public String z, A;
	/** The vertex and fragment sources last compiled. */
	public String B, C;
	/** Texture handles, bound to uDiffuseTexture, then uNormalTexture. */
	public final ArrayList<Integer> D = new ArrayList<Integer>();
	/** The model-view-projection and model matrices, set by the object drawn with it. */
	public final float[] E = new float[16], F = new float[16];
	private int program;

	public b(String vertexShader, String fragmentShader, boolean animated) {
		z = vertexShader;
		A = fragmentShader;
	}

	/** Makes the program from the sources as given. */
	public void e() {
		a(z, A);
	}

	/** Makes the program from these sources. */
	public void a(String vertexShader, String fragmentShader) {
		B = vertexShader;
		C = fragmentShader;
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader));
		GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
		GLES20.glLinkProgram(program);
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/** Uses the program and sets the matrices and textures. */
	public void a() {
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(a("uMVPMatrix"), 1, false, E, 0);
		GLES20.glUniformMatrix4fv(a("uMMatrix"), 1, false, F, 0);
		float[] normal = {F[0], F[1], F[2], F[4], F[5], F[6], F[8], F[9], F[10]};
		GLES20.glUniformMatrix3fv(a("uNMatrix"), 1, false, normal, 0);
		for (int i = 0; i < D.size(); i++) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, D.get(i));
			GLES20.glUniform1i(a(i == 0 ? "uDiffuseTexture" : "uNormalTexture"), i);
		}
	}

	/** The uniform's location. */
	public int a(String uniform) {
		return GLES20.glGetUniformLocation(program, uniform);
	}

	/** The attribute's location. */
	public int b(String attribute) {
		return GLES20.glGetAttribLocation(program, attribute);
	}
}
