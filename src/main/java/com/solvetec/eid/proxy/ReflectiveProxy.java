/*
 * Wraps an object as a Payload by passing the Payload interface, the object's class and the object
 * to the inherited createProxy.
 */
package com.solvetec.eid.proxy;

import com.eid.core.reflect.base.HashContext;

public final class ReflectiveProxy extends HashContext {

	public Payload delegate = null;

	public ReflectiveProxy(Object self) {
		this.delegate = (Payload) createProxy(Payload.class, self.getClass(), self);
	}

	public interface Payload  {

		byte[] getData();
		
		int getSize();
		
		int getCode();
	}
}
