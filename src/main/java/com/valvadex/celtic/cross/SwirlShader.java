/*
 * GLSL material that draws a texture either rippled and faded or unchanged, chosen by its hh
 * uniform. When hh is above 10, it ripples the texture with small cosine offsets and fades it
 * toward larger u. The constructor hands both sources to the rajawali base class. a(String,
 * String) stores the uTime and hh handles after the base call, and a() pushes the values last
 * given to setTimeAndHh.
 */
package com.valvadex.celtic.cross;

import android.opengl.GLES20;

public class SwirlShader extends rajawali.d.g {
    private float time;
    private float hh;
    protected int timeHandle;
    protected int hhHandle;

    public SwirlShader() {
        // In the ripple branch t = uTime*0.02. u is offset by 0.001*cos((t + 20v)*3) and v by
        // 0.002*cos((t + 20u)*3), both scaled by 5u + 1, so at u 1 the wobble is six times that at
        // u 0. Alpha is multiplied by 0.4/(5u + 1): 0.4 at u 0 and about 0.067 at u 1.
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
                        "\tgl_Position = uMVPMatrix *  aPosition;\n" +
                        " vTime=uTime;\n"+
                        "\tvTextureCoord = aTextureCoord;\n" +
                        "\tvColor = aColor;\n" +
                        "}\n",
                "" +
                        "precision mediump float;\n" +
                        "uniform float hh;"+
                        "varying vec2 vTextureCoord;\n" +
                        "uniform sampler2D uDiffuseTexture;\n" +
                        "varying vec4 vColor;\n" +
                        "varying float vTime;\n"+
                        "void main() {\n" +
                        "\tif(hh>10.0){\n" +
                        "   vec2 p = vTextureCoord*2.0-1.0;\n"+
                        "  \tfloat a = atan(p.y,p.x);\n"+
                        " \tfloat r = sqrt(dot(p,p));\n"+
                        " \tvec2 uv0= vTextureCoord;\n"+
                        "\tfloat y =  vTextureCoord.y;\n" +
                        "\tfloat x =  vTextureCoord.x;\n" +
                        "\tfloat time = vTime * .02;\n" +
                        "\tfloat cosy = 0.0010*cos((time + y*20.0)*3.0)*(x*5.0+1.0);\n" +
                        "\tfloat cosx = 0.0020*cos((time + x*20.0)*3.0)*(x*5.0+1.0);\n" +
                        " \tvec2 uv1;\n"+
                        "\tuv1.x = x+cosy;\n"+
                        "\tuv1.y = y+cosx;\n"+
                        " \tvec4 color =  texture2D(uDiffuseTexture,uv1).rgba; "+
                        "\tcolor.a =  color.a*.4/(x*5.0+1.0);"+
                        "\tgl_FragColor = color;\n" +
                        "\t}else{\n" +
                        "\tgl_FragColor = texture2D(uDiffuseTexture, vTextureCoord);\n" +
                        "\t};\n" +
                        "}\n"
        );
        e();
    }

    @Override
    public void a() {
        super.a();
        GLES20.glUniform1f(this.timeHandle, time);
        // hh above 10.0 selects the ripple branch; a value of 10 or less draws the plain texture
        // sample.
        GLES20.glUniform1f(this.hhHandle, hh);
    }

    /**
     * Only stores both values; they reach the program when a() next runs.
     */
    public void setTimeAndHh(float t, float h) {
        time = t;
        hh = h;
    }

    @Override
    public void a(String vs, String fs) {
        super.a(vs, fs);
        this.timeHandle = a("uTime");
        this.hhHandle = a("hh");
    }
}
