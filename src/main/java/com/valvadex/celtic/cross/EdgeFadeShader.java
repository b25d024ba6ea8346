/*
 * GLSL material that draws a texture scrolled two ways and fades it out near its left and right
 * edges. The constructor hands the vertex and fragment sources to the rajawali base class. The
 * a(String, String) override stores the uTime and colst handles after the base call. The
 * no-argument a() runs the base a() and then pushes the stored time and colst values, so setTime
 * only takes effect on the next a().
 */
package com.valvadex.celtic.cross;

import android.opengl.GLES20;

public class EdgeFadeShader extends rajawali.d.g {
    private float time;
    private float[] colst = new float[4];
    protected int timeHandle;
    protected int colstHandle;

    public EdgeFadeShader() {
        // The fragment stage samples twice, at u shifted by -0.003*uTime and +0.0015*uTime (t =
        // uTime*0.03 times .1 or .05), and averages the two. Alpha is scaled by alpham, which
        // rises from 0 at u=0 to 1 at u=0.2 and falls back to 0 from u=0.8 to u=1; for example
        // u=0.1 gives half alpha.
        super(
                "" +
                        "uniform mat4 uMVPMatrix;\n" +
                        "uniform float uTime;"+
                        "attribute vec4 aPosition;\n" +
                        "attribute vec2 aTextureCoord;\n" +
                        "attribute vec4 aColor;\n" +
                        "varying float vTime;\n"+
                        "varying vec2 vTextureCoord;\n" +
                        "varying vec4 vColor;\n" +
                        "void main() {\n" +
                        " vTime=uTime;\n"+
                        "\tgl_Position = uMVPMatrix * aPosition;\n" +
                        "\tvTextureCoord = aTextureCoord;\n" +
                        "\tvColor = aColor;\n" +
                        "}\n",
                "" +
                        "precision mediump float;\n" +
                        "uniform float colst[4];" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform sampler2D uDiffuseTexture;\n" +
                        "varying vec4 vColor;\n" +
                        "varying float vTime;\n"+
                        "void main() {\n" +
                        " vec2 uv1;\n"+
                        " vec2 uv2;\n"+
                        " float defx = vTextureCoord.x;\n"+
                        " float alpham = 1.0;\n"+
                        "if(defx<0.2){alpham=defx*5.0;};\n"+
                        "if(defx>0.8){alpham=(1.0-defx)*5.0;};\n"+
                        " float t = vTime*0.03;\n"+
                        "uv1.x = vTextureCoord.x-t*.1;\n"+
                        "uv1.y =vTextureCoord.y;\n"+
                        "uv2.x = vTextureCoord.x+t*.05;\n"+
                        "uv2.y =vTextureCoord.y;\n"+
                        "vec4 col1 =  texture2D(uDiffuseTexture,uv1);\n"+
                        "vec4 col2 =  texture2D(uDiffuseTexture,uv2);\n"+
                        "col1 =  col1.rgba;\n" +
                        "col2 =  col2.rgba;\n" +
                        "col1.a =  col1.a*alpham;\n" +
                        "col2.a =  col2.a*alpham;\n" +
                        "gl_FragColor =mix(col1, col2, 0.5);\n" +
                        "}\n"
        );
        e();
    }

    @Override
    public void a() {
        super.a();
        GLES20.glUniform1f(this.timeHandle, time);
        // colst.length is 4, matching the uniform float colst[4] array declared in the fragment
        // source.
        GLES20.glUniform1fv(this.colstHandle, colst.length, colst, 0);
    }

    /**
     * Only stores the value; it reaches the program when a() next runs.
     */
    public void setTime(float t) {
        time = t;
    }

    @Override
    public void a(String vs, String fs) {
        super.a(vs, fs);
        this.timeHandle = a("uTime");
        this.colstHandle = a("colst");
    }
}
