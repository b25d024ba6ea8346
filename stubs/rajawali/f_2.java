package rajawali;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import rajawali.util.BufferUtil;

/**
 * Stand-in for the 3D engine's geometry; a plain stand-in, not the engine. It keeps an object's
 * vertex data and puts it in GL buffers.
 */
public class f_2 {
	/** Buffers of vertices, normals, texture coordinates, colours and indices. */
	final c_2 a = new c_2(), b = new c_2(), c = new c_2(), d = new c_2(), e = new c_2();
	/** The number of indices. */
	int f;
	private FloatBuffer vertices, normals, textureCoords, colours;
	private ShortBuffer indices;

	void a(float[] vertices, float[] normals, float[] textureCoords, float[] colours, int[] indices) {
		this.vertices = floats(vertices);
		this.normals = floats(normals);
		this.textureCoords = floats(textureCoords);
		this.colours = floats(colours);
		this.indices = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int index : indices) {
			this.indices.put((short) index);
		}
		this.indices.position(0);
		f = indices.length;
		b();
	}

	private static FloatBuffer floats(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		BufferUtil.a(values, buffer, values.length, 0);
		return buffer;
	}

	/** Puts the data in GL buffers again. */
	void b() {
		a(a, h_2.FLOAT_BUFFER, vertices, GLES20.GL_ARRAY_BUFFER);
		a(b, h_2.FLOAT_BUFFER, normals, GLES20.GL_ARRAY_BUFFER);
		a(c, h_2.FLOAT_BUFFER, textureCoords, GLES20.GL_ARRAY_BUFFER);
		a(d, h_2.FLOAT_BUFFER, colours, GLES20.GL_ARRAY_BUFFER);
		a(e, h_2.SHORT_BUFFER, indices, GLES20.GL_ELEMENT_ARRAY_BUFFER);
	}

	/** Makes a GL buffer for target from the data and keeps its handle in info.a. */
	public void a(c_2 info, h_2 type, Buffer data, int target) {
		int[] handle = new int[1];
		GLES20.glGenBuffers(1, handle, 0);
		GLES20.glBindBuffer(target, handle[0]);
		GLES20.glBufferData(target, data.capacity() * (type == h_2.FLOAT_BUFFER ? 4 : 2), data,
				GLES20.GL_STATIC_DRAW);
		info.a = handle[0];
	}
}
