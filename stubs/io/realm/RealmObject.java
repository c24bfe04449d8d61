/*
 * Stand-in for Realm's RealmObject (io.realm), whose native library cannot run here: the base of
 * the app's Realm model (entity.User), which keeps its values in its own fields.
 */
package io.realm;

public abstract class RealmObject {
}
