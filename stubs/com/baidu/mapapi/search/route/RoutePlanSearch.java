// Stand-in for the Baidu search SDK (not served): plans walking, driving and bus routes over the stand-in's data set.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInData;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Streets are taken to run north-south and east-west, so a walk or a drive goes first along the
 * meridian, then along the parallel. Speeds: walking 1.2 m/s, driving 30 km/h, bus 20 km/h plus
 * 30 s at each stop passed. A bus route walks at most 1.5 km to its first stop and from its last,
 * rides one line or two with a change at a shared stop; a walk alone is offered up to 2 km.
 * Results go to the listener on the main thread.
 */
public class RoutePlanSearch {
    static final double WALK_SPEED = 1.2, DRIVE_SPEED = 30 / 3.6, BUS_SPEED = 20 / 3.6;
    static final int STOP_SECONDS = 30, MAX_WALK_TO_STOP = 1500, MAX_WALK = 2000, MAX_ROUTES = 5;

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    /**
     * The listener never hears onGetBikingRouteResult here, because this class has no
     * bikingSearch, which the SDK's RoutePlanSearch offers.
     */
    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        result.error = check(from, to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
            List<LatLng> turns = turns(from, to);
            for (int i = 1; i < turns.size(); i++) {
                int d = (int) Math.round(StandInData.distance(turns.get(i - 1), turns.get(i)));
                String text = "向" + heading(turns.get(i - 1), turns.get(i)) + "步行" + d + "米" + (i == turns.size() - 1 ? "，到达终点" : "");
                steps.add(new WalkingRouteLine.WalkingStep(text, node("", turns.get(i - 1)), node("", turns.get(i)),
                        Arrays.asList(turns.get(i - 1), turns.get(i)), d, (int) Math.round(d / WALK_SPEED)));
            }
            result.routeLines.add(new WalkingRouteLine(node("起点", from), node("终点", to), steps));
        }
        deliver(() -> listener.onGetWalkingRouteResult(result));
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = location(option.from), to = location(option.to);
        result.error = check(from, to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            List<LatLng> turns = turns(from, to);
            for (int i = 1; i < turns.size(); i++) {
                int d = (int) Math.round(StandInData.distance(turns.get(i - 1), turns.get(i)));
                String text = "向" + heading(turns.get(i - 1), turns.get(i)) + "行驶" + d + "米" + (i == turns.size() - 1 ? "，到达终点" : "");
                steps.add(new DrivingRouteLine.DrivingStep(text, node("", turns.get(i - 1)), node("", turns.get(i)),
                        Arrays.asList(turns.get(i - 1), turns.get(i)), d, (int) Math.round(d / DRIVE_SPEED)));
            }
            result.routeLines.add(new DrivingRouteLine(node("起点", from), node("终点", to), steps));
        }
        deliver(() -> listener.onGetDrivingRouteResult(result));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        final LatLng from = location(option.from), to = location(option.to);
        result.error = check(from, to);
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<TransitRouteLine> routes = new ArrayList<>();
            for (StandInData.Line a : StandInData.LINES) {
                int board = nearestStop(a, 0, from);
                if (board < 0) continue;
                int alight = nearestStop(a, board + 1, to);
                if (alight >= 0) routes.add(route(from, to, a, board, alight, null, 0, 0));
                // A change to another line at a stop both share, the change that arrives soonest.
                for (StandInData.Line b : StandInData.LINES) {
                    if (b.title.equals(a.title)) continue;
                    TransitRouteLine best = null;
                    for (int k = board + 1; k < a.stops.size(); k++) {
                        int change = b.stops.indexOf(a.stops.get(k));
                        int last = change < 0 ? -1 : nearestStop(b, change + 1, to);
                        if (last < 0) continue;
                        TransitRouteLine r = route(from, to, a, board, k, b, change, last);
                        if (best == null || r.getDuration() < best.getDuration()) best = r;
                    }
                    if (best != null) routes.add(best);
                }
            }
            if (walk(from, to) <= MAX_WALK) {
                List<TransitStep> steps = new ArrayList<>();
                steps.add(walkStep(from, to, "终点"));
                routes.add(new TransitRouteLine(node("起点", from), node("终点", to), steps));
            }
            routes.sort(order(option.policy));
            result.routeLines.addAll(routes.subList(0, Math.min(MAX_ROUTES, routes.size())));
            if (routes.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        deliver(() -> listener.onGetTransitRouteResult(result));
        return true;
    }

    /** Walk to a's stop i, ride to stop j; if b is given, change there (b's stop m) and ride to b's stop n; walk on. */
    private static TransitRouteLine route(LatLng from, LatLng to, StandInData.Line a, int i, int j, StandInData.Line b, int m, int n) {
        List<TransitStep> steps = new ArrayList<>();
        StandInData.Place end = b == null ? a.stops.get(j) : b.stops.get(n);
        addWalk(steps, from, a.stops.get(i).location, a.stops.get(i).name + "站");
        steps.add(ride(a, i, j));
        if (b != null) steps.add(ride(b, m, n));
        addWalk(steps, end.location, to, "终点");
        return new TransitRouteLine(node("起点", from), node("终点", to), steps);
    }

    private static void addWalk(List<TransitStep> steps, LatLng a, LatLng b, String target) {
        if (walk(a, b) >= 1) steps.add(walkStep(a, b, target));
    }

    private static TransitStep walkStep(LatLng a, LatLng b, String target) {
        int d = (int) Math.round(walk(a, b));
        return new TransitStep(TransitRouteStepType.WAKLING, null, "步行" + d + "米到达" + target,
                node("", a), node(target, b), turns(a, b), d, (int) Math.round(d / WALK_SPEED));
    }

    private static TransitStep ride(StandInData.Line line, int i, int j) {
        List<LatLng> points = new ArrayList<>();
        double d = 0;
        for (int k = i; k <= j; k++) {
            points.add(line.stops.get(k).location);
            if (k > i) d += StandInData.distance(line.stops.get(k - 1).location, line.stops.get(k).location);
        }
        StandInData.Place on = line.stops.get(i), off = line.stops.get(j);
        int stops = j - i;
        return new TransitStep(TransitRouteStepType.BUSLINE, new VehicleInfo(line.uid, line.title),
                "乘坐" + line.title + "，经过" + stops + "站，到达" + off.name + "站",
                new RouteNode(on.name + "站", on.location), new RouteNode(off.name + "站", off.location),
                points, (int) Math.round(d), (int) Math.round(d / BUS_SPEED) + STOP_SECONDS * stops);
    }

    /** The stop from index `from` on that is nearest p within walking reach, -1 if none. */
    private static int nearestStop(StandInData.Line line, int from, LatLng p) {
        int best = -1;
        for (int k = from; k < line.stops.size(); k++) {
            double w = walk(line.stops.get(k).location, p);
            if (w <= MAX_WALK_TO_STOP && (best < 0 || w < walk(line.stops.get(best).location, p))) best = k;
        }
        return best;
    }

    private static Comparator<TransitRouteLine> order(TransitRoutePlanOption.TransitPolicy policy) {
        Comparator<TransitRouteLine> byTime = Comparator.comparingInt(TransitRouteLine::getDuration);
        if (policy == TransitRoutePlanOption.TransitPolicy.EBUS_TRANSFER_FIRST) {
            return Comparator.comparingInt(RoutePlanSearch::rides).thenComparing(byTime);
        }
        if (policy == TransitRoutePlanOption.TransitPolicy.EBUS_WALK_FIRST) {
            return Comparator.comparingInt(RoutePlanSearch::walked).thenComparing(byTime);
        }
        return byTime;
    }

    private static int rides(TransitRouteLine r) {
        int n = 0;
        for (TransitStep s : r.getAllStep()) if (s.getStepType() == TransitRouteStepType.BUSLINE) n++;
        // A walk alone needs no bus at all, but is no answer to "fewest changes" unless nothing else is.
        return n == 0 ? Integer.MAX_VALUE : n;
    }

    private static int walked(TransitRouteLine r) {
        int d = 0;
        for (TransitStep s : r.getAllStep()) if (s.getStepType() == TransitRouteStepType.WAKLING) d += s.getDistance();
        return d;
    }

    /** The corners of a walk or drive from a to b: along the meridian, then along the parallel. */
    private static List<LatLng> turns(LatLng a, LatLng b) {
        List<LatLng> points = new ArrayList<>();
        points.add(a);
        LatLng corner = new LatLng(b.latitude, a.longitude);
        if (StandInData.distance(a, corner) >= 1 && StandInData.distance(corner, b) >= 1) points.add(corner);
        points.add(b);
        return points;
    }

    private static double walk(LatLng a, LatLng b) {
        LatLng corner = new LatLng(b.latitude, a.longitude);
        return StandInData.distance(a, corner) + StandInData.distance(corner, b);
    }

    private static String heading(LatLng a, LatLng b) {
        if (Math.abs(b.latitude - a.latitude) >= Math.abs(b.longitude - a.longitude)) return b.latitude > a.latitude ? "北" : "南";
        return b.longitude > a.longitude ? "东" : "西";
    }

    private static RouteNode node(String title, LatLng p) {
        return new RouteNode(title, p);
    }

    private static LatLng location(PlanNode node) {
        return node == null ? null : node.getLocation();
    }

    private static SearchResult.ERRORNO check(LatLng from, LatLng to) {
        if (from == null || to == null) return SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
        if (StandInData.distance(from, to) < 1) return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        return SearchResult.ERRORNO.NO_ERROR;
    }

    private void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) call.run();
        });
    }
}
