/*
 * Builds a shader material whose lighting comes from a scrolling normal map and whose diffuse
 * texture wobbles over time. a(String,String) fills %LIGHT_CODE% in both shaders with one block
 * per entry of R and looks up uTime. setTime stores a value that a() later uploads, so
 * a(String,String) must have run before a() uses timeLocation.
 */
package com.valvadex.celtic.cross;

import android.opengl.GLES20;

public class BumpMaterial extends rajawali.d.a_2 {
	protected int timeLocation;
	private float time;

	public BumpMaterial() {
		// The fragment shader scrolls the normal-map coordinates left by vTime*0.001 and shifts
		// the diffuse lookup by up to 0.005 on each axis with a cosine of time; at vTime 1000 the
		// scroll is 1.0, one full texture width. Alpha is fixed at 0.3 before the ambient term is
		// added.
		super(
				// Vertex Shader
				"precision mediump float;\n"
						+ "uniform mat4 uMVPMatrix;\n"
						+ "uniform float uTime;"
						+ "uniform mat3 uNMatrix;\n"
						+ "uniform mat4 uMMatrix;\n"
						+ "attribute vec4 aPosition;\n"
						+ "attribute vec2 aTextureCoord;\n"
						+ "attribute vec4 aColor;\n"
						+ "attribute vec3 aNormal;\n"
						+ "varying float vTime;\n"
						+ "varying vec2 vTextureCoord;\n"
						+ "varying vec4 vColor;\n" + "varying vec3 N;\n"
						+ "varying vec4 V;\n" + "%LIGHT_VARS%"
						+ "void main() {\n" + "\tfloat dist = 0.0;\n"
						+ "\tgl_Position = uMVPMatrix * aPosition;\n"
						+ "\tN = normalize(uNMatrix * aNormal);\n"
						+ "\tV = uMMatrix * aPosition;\n"
						+ " vTime=uTime;\n"
						+ "\tvTextureCoord = aTextureCoord;\n"
						+ "%LIGHT_CODE%" + "}\n",
				// Fragment shader
				"precision mediump float;\n"
						+ "varying vec3 N;\n"
						+ "varying vec4 V;\n"
						+ "varying vec2 vTextureCoord;\n"
						+ "varying float vTime;\n"
						+ "uniform sampler2D uDiffuseTexture;\n"
						+ "uniform sampler2D uNormalTexture;\n"
						+ "uniform vec4 uAmbientColor;\n"
						+ "uniform vec4 uAmbientIntensity;\n"
						+ "%LIGHT_VARS%"
						+ "void main() {\n"
						+ "   vec3 Kd = vec3(0.0);\n"
						+ "\tvec2 ntc = vTextureCoord;\n"
						+ "\tntc.x = ntc.x-vTime*.001;\n"
						+ "\tvec3 bumpnormal = 0.85*normalize(texture2D(uNormalTexture, ntc).rgb * 2.0 - 1.0);"
						+ "\tbumpnormal.z = -bumpnormal.z;"
						+ "\tbumpnormal = normalize(bumpnormal + N);"
						+ "\tfloat intensity = 0.0;"
						+ "\tvec3 L = vec3(0.0);\n"
						+ "%LIGHT_CODE%"
						+ "\tfloat y =  vTextureCoord.y;\n"
						+ "\tfloat x =  vTextureCoord.x;\n"
						+

						"\tfloat time = vTime * .02;\n"

						+ "\tfloat cosy = 0.0050*cos((time + y*20.0)*3.0);\n"
						+ "\tfloat cosx = 0.0050*cos((time + x*20.0)*3.0);\n"

						+ " \tvec2 uv1;\n"
						+ "\tuv1.x = x+cosy-vTime*.001;\n"
						+ "\tuv1.y = y+cosx;\n"
						+

						" \tvec3 color =  Kd*texture2D(uDiffuseTexture, uv1).rgb;"
						+

						"\tgl_FragColor = vec4(color, 0.3)+ uAmbientColor * uAmbientIntensity ;\n" + "}\n",
				false);
	}

	@Override
	public void a() {
		super.a();
		// Writes the stored time to uTime in whichever program GL currently has in use, at the
		// location found in a(String,String).
		GLES20.glUniform1f(timeLocation, time);
	}

	public void setTime(float time) {
		this.time = time;
	}

	@Override
	public void a(String vertexShader, String fragmentShader) {
		StringBuffer fragmentBuffer = new StringBuffer();
		StringBuffer vertexBuffer = new StringBuffer();
		// normPower is declared once and overwritten for each light, while Kd and intensity add up
		// over all lights.
		fragmentBuffer.append("float normPower = 0.0;\n");
		for (int i = 0; i < R.size(); ++i) {
			rajawali.c.a_2 light = R.get(i);
			// point light
			if (light.h() == 1) {
				fragmentBuffer.append("L = normalize(uLightPosition").append(i)
						.append(" - V.xyz);\n");
				// dist is the variable declared at the top of the vertex main, reused by each
				// light.
				vertexBuffer.append("dist = distance(V.xyz, uLightPosition")
						.append(i).append(");\n");
				// Attenuation is 1 / (c1 + c2*d + c3*d*d), taken from slots 1 to 3 of the
				// attenuation array; with c1 = 1, c2 = 0.5, c3 = 0 and d = 2 it gives 0.5.
				vertexBuffer.append("vAttenuation").append(i)
						.append(" = 1.0 / (uLightAttenuation").append(i)
						.append("[1] + uLightAttenuation").append(i)
						.append("[2] * dist + uLightAttenuation").append(i)
						.append("[3] * dist * dist);\n");
			// directional light
			} else if (light.h() == 0) {
				fragmentBuffer.append("L = -normalize(uLightDirection")
						.append(i).append(");");
				// A directional light is not weakened by distance.
				vertexBuffer.append("vAttenuation").append(i).append(" = 1.0;\n");
			}
			// The 0.1 floor keeps faces turned away from the light at a tenth of its power: power
			// 2, dot -0.4 and attenuation 0.5 give 2*0.1*0.5 = 0.1.
			fragmentBuffer.append("normPower = uLightPower").append(i)
					.append(" * max(dot(bumpnormal, L), 0.1) * vAttenuation")
					.append(i).append(";\n");
			fragmentBuffer.append("intensity += normPower;\n");
			fragmentBuffer.append("Kd += uLightColor").append(i)
					.append(" * normPower;\n");

		}
		// Only %LIGHT_CODE% is replaced here; %LIGHT_VARS% reaches super.a unchanged.
		super.a(vertexShader.replace("%LIGHT_CODE%",
				vertexBuffer.toString()),
				fragmentShader.replace("%LIGHT_CODE%",
						fragmentBuffer.toString()));
		timeLocation = a("uTime");
	}

}
