// Stand-in for the Baidu search SDK (not served): a bus route request.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    public enum TransitPolicy {EBUS_TIME_FIRST, EBUS_TRANSFER_FIRST, EBUS_WALK_FIRST}

    /**
     * transitSearch never reads the city, whereas the SDK searches within the given city.
     */
    String city;
    PlanNode from, to;
    TransitPolicy policy = TransitPolicy.EBUS_TIME_FIRST;

    public TransitRoutePlanOption city(String city) {
        this.city = city;
        return this;
    }

    public TransitRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public TransitRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public TransitRoutePlanOption policy(TransitPolicy policy) {
        this.policy = policy;
        return this;
    }
}
