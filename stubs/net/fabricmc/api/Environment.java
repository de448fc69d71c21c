// Stand-in for Fabric Loader's annotation marking code of one environment only.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
