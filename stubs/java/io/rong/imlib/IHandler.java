// Stand-in for RongCloud IMLib's io.rong.imlib.IHandler (not served here): the IM service binder
// handed to extension modules; the in-process IM needs none, so it has no members.
package io.rong.imlib;

public interface IHandler {
}
