package geometry;

/** A rotation as a quaternion w + xi + yj + zk. */
public final class Quaternion {
    public final float w;
    public final float x;
    public final float y;
    public final float z;

    public Quaternion() {
        this(1.0f, 0.0f, 0.0f, 0.0f, 1);
    }

    public Quaternion(float w, float x, float y, float z, int unused) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The rotation angle in degrees, as glRotatef takes it. */
    public float angle() {
        return (float) Math.toDegrees(2.0 * Math.acos(Math.max(-1.0f, Math.min(1.0f, w))));
    }

    public Quaternion multiply(Quaternion q) {
        return new Quaternion(
                w * q.w - x * q.x - y * q.y - z * q.z,
                w * q.x + x * q.w + y * q.z - z * q.y,
                w * q.y - x * q.z + y * q.w + z * q.x,
                w * q.z + x * q.y - y * q.x + z * q.w, 1);
    }

    public Quaternion normalize() {
        float length = (float) Math.sqrt(w * w + x * x + y * y + z * z);
        return length == 0.0f ? new Quaternion() : new Quaternion(w / length, x / length, y / length, z / length, 1);
    }
}
