/*
 * Marker type with no members that CommonMainActivity passes to CommonApp.onBackPressed.
 */
package cn.selmeza.common;

public interface CommonExitInterface
{
}
