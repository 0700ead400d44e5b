package codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/** Stores gallery items in the preferences as Base64 of their Java serialization. */
public final class GalleryCodec {

    public static String encode(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(bytes)) {
            stream.writeObject(value);
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** Unreadable data gives an empty list. */
    public static ArrayList decode(String raw) {
        try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(raw, Base64.DEFAULT)))) {
            return (ArrayList) stream.readObject();
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
