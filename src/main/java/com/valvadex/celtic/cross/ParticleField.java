/*
 * Builds the quads for a rising particle effect and feeds their per-quad data to ParticleShader.
 * initParticles fills vertex, normal, UV, colour and index arrays for count + 20 quads and passes
 * them to the base class. It also keeps two extra per-vertex streams, each quad's centre and its
 * rotation speed, in direct FloatBuffers that uploadBuffers hands to H.a with the position and
 * rotation holders. The a(camera) override then points the shader's two extra attributes at those
 * holders, and b() repeats the upload.
 */
package com.valvadex.celtic.cross;

import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import rajawali.b_2;
import rajawali.c_2;
import rajawali.d_2;
import rajawali.h_2;
import rajawali.util.BufferUtil;

public class ParticleField extends b_2 {
    /**
     * The field builds count + 20 quads, so a count of 0 still yields 20 particles.
     */
    private int count = 0;
    protected c_2 position = new c_2();
    protected c_2 rotation = new c_2();
    protected ParticleShader shader;
    protected FloatBuffer positionBuffer;
    protected FloatBuffer rotationSpeedBuffer;

    private void uploadBuffers() {
        H.a(position, h_2.FLOAT_BUFFER, positionBuffer, GLES20.GL_ARRAY_BUFFER);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        H.a(rotation, h_2.FLOAT_BUFFER, rotationSpeedBuffer, GLES20.GL_ARRAY_BUFFER);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public ParticleField(int count) {
        this.count = count;
        this.initParticles();
    }

    public void initParticles() {
        // Each quad takes 4 vertices and 6 indices; for example count 30 gives 50 quads, 200
        // vertices and 300 indices.
        int vertices = 4 * (count + 20);
        int indices = 6 * (count + 20);

        // The same ParticleShader instance is kept in shader so that a(camera) can call its
        // attribute setters.
        F = shader = new ParticleShader();

        float[] posVerts = new float[vertices * 3];
        float[] texCoordVerts = new float[vertices * 2];
        float[] normalVerts = new float[vertices * 3];
        float[] planePositionVerts = new float[vertices * 3];
        // One float per vertex, matching the size-1 attribute pointer in setRotationSpeeds.
        float[] rotationSpeedVerts = new float[vertices];
        float[] colorVerts = new float[vertices * 4];
        int[] indexVerts = new int[indices];

        for (int i = 0; i < (count + 20); i++) {
            // Centres fall in x [-2,2), y [-7,7) and z (-3,0]. The 14-unit y span matches the
            // shader's wrap, which subtracts 14 once y passes 7.
            rajawali.e.c planePosition = new rajawali.e.c(-2 + (Math.random() * 4), -7 + (Math.random() * 14), -(Math.random() * 3));

            // A random RGB value is added under an opaque alpha byte. Only red, green and blue are
            // copied below, each divided by 255, and alpha is fixed at 1.
            int color = 0xff000000 + (int) (Math.random() * 0xffffff);
            float scale = 0.5f + (float) Math.random() * 0.5f;



            // Corners run top-left, top-right, bottom-right, bottom-left around the origin with
            // half-size 0.15*scale, so quads are 0.15 to 0.3 units wide. Their placement comes
            // only from the centre attribute added in the shader.
            posVerts[(i * 12)] = (-0.15f) * scale;
            posVerts[(i * 12) + 1] = 0.15f * scale;
            posVerts[(i * 12) + 2] = 0;

            posVerts[(i * 12) + 3] = 0.15f * scale;
            posVerts[(i * 12) + 4] = 0.15f * scale;
            posVerts[(i * 12) + 5] = 0;

            posVerts[(i * 12) + 6] = 0.15f * scale;
            posVerts[(i * 12) + 7] = (-0.15f) * scale;
            posVerts[(i * 12) + 8] = 0;

            posVerts[(i * 12) + 9] = (-0.15f) * scale;
            posVerts[(i * 12) + 10] = (-0.15f) * scale;
            posVerts[(i * 12) + 11] = 0;

            // All four corners of a quad repeat the same normal and centre, because the vertex
            // shader offsets each corner by its aPlanePosition.
            for (int j = 0; j < 12; j = j + 3) {
                normalVerts[(i * 12) + j] = 0;
                normalVerts[(i * 12) + j + 1] = 0;
                normalVerts[(i * 12) + j + 2] = 1;
                planePositionVerts[(i * 12) + j] = (float) planePosition.a;
                planePositionVerts[(i * 12) + j + 1] = (float) planePosition.b;
                planePositionVerts[(i * 12) + j + 2] = (float) planePosition.c;
            }

            for (int j = 0; j < 16; j = j + 4) {
                float divisor = 255;

                colorVerts[(i * 16) + j] = Color.red(color) / divisor;
                colorVerts[(i * 16) + j + 1] = Color.green(color) / divisor;
                colorVerts[(i * 16) + j + 2] = Color.blue(color) / divisor;
                colorVerts[(i * 16) + j + 3] = 1f;
            }

            // uvx and uvy are each 0 or 0.5, so each quad shows one quadrant of a 2x2 texture. For
            // example, draws of 1.3 and 0.4 give uvx 0.5 and uvy 0, the quadrant spanning u 0.5–1
            // and v 0–0.5.
            float uvx = 0.5f * Math.round(Math.floor(Math.random() * 2));
            float uvy = 0.5f * Math.round(Math.floor(Math.random() * 2));
            float uvx2 = 0.5f + uvx;
            float uvy2 = 0.5f + uvy;

            // UV
            texCoordVerts[(i * 8)] = uvx2;
            texCoordVerts[(i * 8) + 1] = uvy;

            texCoordVerts[(i * 8) + 2] = uvx;
            texCoordVerts[(i * 8) + 3] = uvy;


            texCoordVerts[(i * 8) + 4] = uvx;
            texCoordVerts[(i * 8) + 5] = uvy2;

            texCoordVerts[(i * 8) + 6] = uvx2;
            texCoordVerts[(i * 8) + 7] = uvy2;


            // Set the face indices
            indexVerts[(i * 6) + 0] = (i * 4) + 0;
            // Two triangles, corners 0-1-3 and 1-2-3, cover each quad, offset by i*4 into the
            // shared vertex arrays.
            indexVerts[(i * 6) + 1] = (i * 4) + 1;
            indexVerts[(i * 6) + 2] = (i * 4) + 3;
            indexVerts[(i * 6) + 3] = (i * 4) + 1;
            indexVerts[(i * 6) + 4] = (i * 4) + 2;
            indexVerts[(i * 6) + 5] = (i * 4) + 3;


            // per-quad value fed to the shader's aRotationSpeed attribute
            float rotationSpeed = -10f + (float) (Math.random() * 20f);
            // The same speed in [-10,10) goes on all four corners. The shader uses its sign for
            // spin direction and, when it is positive, adds it as a phase in the sideways sway.
            rotationSpeedVerts[(i * 4) + 0] = rotationSpeed;
            rotationSpeedVerts[(i * 4) + 1] = rotationSpeed;
            rotationSpeedVerts[(i * 4) + 2] = rotationSpeed;
            rotationSpeedVerts[(i * 4) + 3] = rotationSpeed;
        }

        a(posVerts, normalVerts, texCoordVerts, colorVerts, indexVerts);

        // Four bytes per float in native byte order, the layout GL expects for client-side float
        // data.
        positionBuffer = ByteBuffer.allocateDirect(planePositionVerts.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        BufferUtil.a(planePositionVerts, positionBuffer, planePositionVerts.length, 0);
        rotationSpeedBuffer = ByteBuffer.allocateDirect(rotationSpeedVerts.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        BufferUtil.a(rotationSpeedVerts, rotationSpeedBuffer, rotationSpeedVerts.length, 0);

        uploadBuffers();
    }

    @Override
    protected void a(d_2 camera) {
        super.a(camera);
        // The int fields position.a and rotation.a are given to the shader as the buffer names to
        // bind for aPlanePosition and aRotationSpeed.
        shader.setPlanePositions(position.a);
        shader.setRotationSpeeds(rotation.a);
    }

    @Override
    public void b() {
        super.b();
        // Calling uploadBuffers here sends both extra streams again after the base b() has run.
        uploadBuffers();
    }
}
