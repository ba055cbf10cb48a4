/*
 * Abstract Request that carries an int code fixed at construction; subclasses supply the source
 * key and the tag.
 */
package payments;

import model.ParcelableKey;
import requests.Request;

public abstract class BaseRequest implements Request {
    public final int code;

    public BaseRequest(int code) {
        this.code = code;
    }

    public abstract ParcelableKey getSource();

    public abstract String getTag();
}
