/*
 * Builds a real GoogleMap over dynamic proxies of the internal delegate interfaces, so no map
 * service is needed. One handler serves every proxy. It records addMarker options and the object
 * returned for each marker, keeps the info window listener, and stores a tag per object. Any other
 * call gets a default value. map() must run before the app uses BitmapDescriptorFactory or
 * CameraUpdateFactory, since it installs their delegates.
 */
package it.callario.verdimuseum;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the map renderer of Play services (absent here) behind a real GoogleMap: keeps the markers the app
 * adds, their tags and the info window listener. Goes through the internal delegates of play-services-maps 17.0.0.
 */
public final class MapRecorder {

    /**
     * These are in the order the app added them, with the same index as markerViews.
     */
    public final List<MarkerOptions> markers = new ArrayList<>();
    /**
     * The proxy returned for each addMarker call, at the same index as its options.
     */
    public final List<zzt> markerViews = new ArrayList<>();
    /**
     * Null until the app sets an info window click listener.
     */
    public zzab infoWindowClicks;

    public GoogleMap map() {
        // Both static factories get proxies, so their calls return wrappers instead of needing the
        // service.
        BitmapDescriptorFactory.zza(renderer(zze.class));
        CameraUpdateFactory.zza(renderer(ICameraUpdateFactoryDelegate.class));
        return new GoogleMap(renderer(IGoogleMapDelegate.class));
    }

    /** Clicks the info window of the i-th marker added. */
    public void clickInfoWindow(int i) throws Exception {
        // This throws IndexOutOfBoundsException if fewer than i + 1 markers were added, and
        // NullPointerException if no listener was set.
        infoWindowClicks.zze(markerViews.get(i));
    }

    private <T> T renderer(Class<T> type) {
        // Each proxy has its own one-slot tag, so each added marker keeps a separate tag.
        IObjectWrapper[] tag = new IObjectWrapper[1];
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> result = method.getReturnType();
            // Each marker gets a fresh proxy of its own. The options and the proxy are stored at
            // matching indexes.
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
                markerViews.add(renderer(zzt.class));
                return markerViews.get(markerViews.size() - 1);
            } else if (method.getName().equals("setOnInfoWindowClickListener")) {
                infoWindowClicks = (zzab) args[0];
            } else if (type == zzt.class && args != null && args[0] instanceof IObjectWrapper) {
                tag[0] = (IObjectWrapper) args[0];
            } else if (result == IObjectWrapper.class) {
                // Per-marker proxies return their stored tag. Other proxies wrap their first
                // argument, or "" for a call with no arguments, so factory calls yield a wrapper
                // around their input.
                return type == zzt.class ? tag[0] : ObjectWrapper.wrap(args == null ? "" : args[0]);
            }
            // A one-element primitive array gives the type's default, for example 0 for int and
            // false for boolean. void and object returns give null.
            return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
        }));
    }
}
