// Stand-in for ARouter's SerializationService (com.alibaba.android.arouter): the type that an injector asks for.
package com.alibaba.android.arouter.facade.service;

/**
 * Empty here; ARouter's extends IProvider and declares JSON conversion methods.
 */
public interface SerializationService {
}
