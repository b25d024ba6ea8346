/*
 * Vertex and fragment program for ParticleField's quads. It lifts each quad, wraps it, sways it
 * sideways and spins it, then fades its alpha by height. setPlanePositions and setRotationSpeeds
 * bind the caller's buffers to aPlanePosition and aRotationSpeed. setTimesAndWinds stores three
 * floats that a() sends as uTime, uTime2 and winds. The handles those methods use are stored in
 * a(String, String), so that override must have run before any of them.
 */
package com.valvadex.celtic.cross;

import android.opengl.GLES20;

public class ParticleShader extends rajawali.d.b {
    protected int planePositionHandle;
    protected int rotationSpeedHandle;
    protected int camPosHandle;
    protected int timeHandle;
    protected int time2Handle;
    protected int windsHandle;
    private float time;
    private float time2;
    private float winds;
    protected float[] camPos = new float[3];

    /**
     * Vertex stage: a centre rises 0.1 per unit of uTime and drops by 14 once past 7, a single
     * wrap; for example start y 6.5 at uTime 10 reaches 7.5 and becomes -6.5. Quads with positive
     * speed sway x by cos(uTime2*0.03 + speed) and add winds/(8 - y). Below y -1, x is pulled
     * toward 0 by (7 + y)/6. Corners spin 0.2 radians per uTime unit, in the direction of the
     * speed's sign.
     */
    public ParticleShader() {
        // Fragment stage uses vP, the centre after the wrap but before the sway. Above y 1 alpha
        // is divided by y*(y/3 + 0.66), so y 3 gives 4.98 and about a fifth of the texture alpha.
        // Below -1 it is divided by y*(y/3 - 0.66), so y -3 also gives 4.98 and the fade is
        // symmetric.
        super(
                "" +
                        "uniform mat4 uMVPMatrix;\n" +
                        "uniform vec3 uCamPos;\n" +
                        "uniform float uTime;"+
                        "uniform float uTime2;"+
                        "uniform float winds;"+
                        "attribute vec4 aPosition;\n" +
                        "attribute vec2 aTextureCoord;\n" +
                        "attribute vec4 aColor;\n" +
                        "attribute vec4 aPlanePosition;\n" +
                        "attribute float aRotationSpeed;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "varying float vFog;\n" +
                        "varying vec4 vP;\n" +
                        "void main() {\n"+
                        "\tfloat rotation = uTime * aRotationSpeed;" +
                        "\tvec4 cPos = aPlanePosition ;" +
                        "\tfloat defx = cPos.x;" +
                        "\tfloat signx = 1.0;"+
                        "if (defx<0.0) {signx=-1.0;};"+
                        "\tfloat signr = 1.0;"+
                        "if (aRotationSpeed<0.0) {signr=-1.0;};"+
                        "cPos.y = cPos.y + uTime*.10;"+
                        "if (cPos.y>7.0) {cPos.y=cPos.y-14.0;};"+
                        " vP=cPos;\n"+
                        "if (aRotationSpeed>0.0) {cPos.x = cPos.x * 1.0*cos(uTime2*.03+aRotationSpeed)+(winds/(8.0-cPos.y));};"+
                        "if (cPos.y<-1.0) {cPos.x=cPos.x*(7.0+cPos.y)/6.0;};"+
                        "\tfloat rotation2 = uTime*.2*signr;" +

                        "\tmat4 mz = mat4(1.0);"+
                        "\tmz[0][0] = cos(rotation2);"+
                        "\tmz[0][1] = sin(rotation2);"+
                        "\tmz[1][0] = -sin(rotation2);"+
                        "\tmz[1][1] = cos(rotation2);"+

                        "\tvec4 rotPos = aPosition * mz;" +
                        "\tgl_Position = uMVPMatrix * (rotPos + cPos);\n" +
                        "\tvTextureCoord = aTextureCoord;\n" +
                        "}\n",
                "" +
                        "precision lowp float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform sampler2D uDiffuseTexture;\n" +
                        "varying float vFog;\n" +
                        "varying vec4 vP;\n" +
                        "void main() {\n"+
                        " float y = vP.y;\n"+
                        "vec4 col =  texture2D(uDiffuseTexture,vTextureCoord).rgba;\n" +
                        "   vec4 emptColor = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                        "if(vP.y>1.0){\n"+
                        "col.a =  col.a/vP.y/(vP.y/3.0+0.66);\n"+
                        "}\n"+

                        "if(vP.y<-1.0){\n"+
                        "col.a =  col.a/vP.y/(vP.y/3.0-0.66);\n"+
                        "}\n"+
                        "col.r =  col.r;\n"+
                        "col.g =  col.g;\n"+
                        "col.b =  col.b;\n"+
                        "gl_FragColor = col;\n"+
                        "}\n",
                false
        );
        a(z, A);
    }

    @Override
    public void a() {
        super.a();
        // Values from setTimesAndWinds reach the program only here, after the base a().
        GLES20.glUniform1f(this.timeHandle, time);
        GLES20.glUniform1f(this.time2Handle, time2);
        GLES20.glUniform1f(this.windsHandle, winds);
    }

    /**
     * time drives the drift and the spin, time2 the sway phase, and winds the sideways push. That
     * push grows as y nears 8: at y 7 it is winds/1, and at y -6 it is winds/14.
     */
    public void setTimesAndWinds(float time, float time2, float winds) {
        this.time = time;
        this.time2 = time2;
        this.winds = winds;
    }

    public void setPlanePositions(int planeBufferIndex) {
        // Binds the given buffer name and points the attribute at it with 3 floats per vertex,
        // stride 0 and offset 0, matching ParticleField's tightly packed xyz centres. The
        // array-buffer binding is left in place on return.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, planeBufferIndex);
        GLES20.glEnableVertexAttribArray(this.planePositionHandle);
        fix.android.opengl.GLES20.glVertexAttribPointer(this.planePositionHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
    }

    @Override
    public void a(String vs, String fs) {
        super.a(vs, fs);
        this.timeHandle = a("uTime");
        this.time2Handle = a("uTime2");
        this.windsHandle = a("winds");
        this.camPosHandle = a("uCamPos");
        this.planePositionHandle = b("aPlanePosition");
        this.rotationSpeedHandle = b("aRotationSpeed");
    }

    public void setRotationSpeeds(int rotationBufferIndex) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, rotationBufferIndex);
        GLES20.glEnableVertexAttribArray(this.rotationSpeedHandle);
        // Size 1 per vertex, matching the one speed ParticleField stores for each corner.
        fix.android.opengl.GLES20.glVertexAttribPointer(this.rotationSpeedHandle, 1, GLES20.GL_FLOAT, false, 0, 0);
    }
}
