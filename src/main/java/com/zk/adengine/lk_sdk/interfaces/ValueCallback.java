/*
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
package com.zk.adengine.lk_sdk.interfaces;

/**
 * A function from one value to another, used for setters and factories keyed by name.
 */
public interface ValueCallback<T, R>
{
	R call(T value);
}
