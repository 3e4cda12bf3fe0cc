/*
 * Stand-in for the Baidu map SDK's map view (a map renderer, not reachable here): only the members
 * the app calls. A plain FrameLayout with no map tiles: its BaiduMap keeps what the app puts on
 * the map, and this view shows it around the map status target (a flat projection at
 * 256 * 2^zoom dp per 360 degrees): markers as clickable images, lines and the my-location dot
 * drawn underneath, the info window view above its point.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.location.StubLocationSettings;
import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleControlShown = true;
    private boolean paused;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StubLocationSettings.remember(context);
        map = new BaiduMap(this);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Kept as given; this stand-in draws no scale bar. */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    /** While paused, lines and the my-location dot are not drawn. */
    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
    }

    void addMarkerView(final Marker marker) {
        ImageView view = new ImageView(getContext());
        if (marker.options.icon != null) {
            view.setImageResource(marker.options.icon.resourceId);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerTapped(marker);
            }
        });
        if (marker.options.animateType == MarkerOptions.MarkerAnimateType.grow) {
            view.setScaleX(0f);
            view.setScaleY(0f);
            view.animate().scaleX(1f).scaleY(1f);
        }
        addPinnedView(view, marker.options.position, 0);
    }

    /** Adds a view whose bottom centre sits yOffset pixels below the given point. */
    void addPinnedView(View view, LatLng point, int yOffset) {
        addView(view, new PinLayoutParams(point, yOffset));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof PinLayoutParams) {
                PinLayoutParams params = (PinLayoutParams) child.getLayoutParams();
                float[] xy = toScreen(params.point);
                int x = (int) xy[0] - child.getMeasuredWidth() / 2;
                int y = (int) xy[1] + params.yOffset - child.getMeasuredHeight();
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!paused) {
            paint.setStyle(Paint.Style.STROKE);
            for (PolylineOptions line : map.polylines) {
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    float[] from = toScreen(line.points.get(i - 1));
                    float[] to = toScreen(line.points.get(i));
                    canvas.drawLine(from[0], from[1], to[0], to[1], paint);
                }
            }
            MyLocationData data = map.myLocationData;
            if (map.myLocationEnabled && data != null) {
                float[] xy = toScreen(new LatLng(data.latitude, data.longitude));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLUE);
                canvas.drawCircle(xy[0], xy[1], 6 * getResources().getDisplayMetrics().density, paint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private float[] toScreen(LatLng point) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        LatLng target = map.mapStatus.target;
        if (target == null || point == null) {
            return new float[]{cx, cy};
        }
        double pixelsPerDegree = 256 * Math.pow(2, map.mapStatus.zoom) / 360 * getResources().getDisplayMetrics().density;
        return new float[]{
                (float) (cx + (point.longitude - target.longitude) * pixelsPerDegree),
                (float) (cy - (point.latitude - target.latitude) * pixelsPerDegree)};
    }

    private static class PinLayoutParams extends FrameLayout.LayoutParams {
        final LatLng point;
        final int yOffset;

        PinLayoutParams(LatLng point, int yOffset) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.point = point;
            this.yOffset = yOffset;
        }
    }
}
