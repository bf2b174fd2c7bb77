/*
 * Interface exposing one bib$ getter whose result is typed only as Object.
 */
package net.selvevik.BetterItemBreaking.Util.Accessor;

public interface IUpgradeSettingsTabAccessor {
    Object bib$getUpgradeContainer();
}
