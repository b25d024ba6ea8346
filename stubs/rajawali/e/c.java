package rajawali.e;

/** Stand-in for the 3D engine's number triple; a plain stand-in, not the engine. */
public class c {
	public double a, b, c;

	public c(double a, double b, double c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
