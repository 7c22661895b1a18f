/*
 * Empty marker type that CommonMainActivity implements and passes to
 * CommonApp.onMainActivityCreated.
 */
package cn.selmeza.common;

public interface CommonJniAdapter
{
}
