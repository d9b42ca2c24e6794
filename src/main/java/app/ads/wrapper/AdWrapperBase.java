/*
 * Holds three final fields set once in the constructor, which subclasses read when forwarding
 * calls on the wrapped ad.
 */
package app.ads.wrapper;

/**
 * Base of the ad wrappers: the wrapped ad, and the code id and type that its reports carry.
 */
public abstract class AdWrapperBase<T> {

    public final T ad;
    public final String codeId;
    public final int type;

    public AdWrapperBase(T ad, String codeId, int type) {
        this.ad = ad;
        this.codeId = codeId;
        this.type = type;
    }
}
