/*
 * Stand-in for Realm's RealmObjectProxy (io.realm.internal): the type of the proxy subclasses Realm
 * makes for managed objects; none are made here.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
