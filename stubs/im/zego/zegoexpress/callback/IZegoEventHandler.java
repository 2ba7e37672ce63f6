// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress, vendor repository only, native core): only the members this app calls.
package im.zego.zegoexpress.callback;

/**
 * Receives the engine's events. The stand-in engine raises none.
 */
public abstract class IZegoEventHandler {
}
