package rajawali.d;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 3D engine's material with lights; a plain stand-in, not the engine. It declares
 * each light's uniforms in place of %LIGHT_VARS% and sets them, with the ambient light, each draw.
 */
public class a_2 extends b {
	/** Its lights. */
	public final List<rajawali.c.a_2> R = new ArrayList<rajawali.c.a_2>();

	public a_2(String vertexShader, String fragmentShader, boolean animated) {
		super(vertexShader, fragmentShader, animated);
	}

	@Override
	public void a(String vertexShader, String fragmentShader) {
		StringBuilder vars = new StringBuilder();
		for (int i = 0; i < R.size(); i++) {
			vars.append(String.format("uniform vec3 uLightPosition%1$d;\nuniform vec3 uLightDirection%1$d;\n"
					+ "uniform vec3 uLightColor%1$d;\nuniform float uLightPower%1$d;\n"
					+ "uniform float uLightAttenuation%1$d[4];\nvarying float vAttenuation%1$d;\n", i));
		}
		super.a(vertexShader.replace("%LIGHT_VARS%", vars), fragmentShader.replace("%LIGHT_VARS%", vars));
	}

	@Override
	public void a() {
		super.a();
		GLES20.glUniform4f(a("uAmbientColor"), 1, 1, 1, 1);
		GLES20.glUniform4f(a("uAmbientIntensity"), .2f, .2f, .2f, .2f);
		for (int i = 0; i < R.size(); i++) {
			rajawali.c.a_2 light = R.get(i);
			GLES20.glUniform3fv(a("uLightPosition" + i), 1, light.a, 0);
			GLES20.glUniform3fv(a("uLightDirection" + i), 1, light.b, 0);
			GLES20.glUniform3fv(a("uLightColor" + i), 1, light.c, 0);
			GLES20.glUniform1f(a("uLightPower" + i), light.d);
			GLES20.glUniform1fv(a("uLightAttenuation" + i), 4, light.e, 0);
		}
	}
}
