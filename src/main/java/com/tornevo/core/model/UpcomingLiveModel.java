/*
 * Groups the live and upcoming classes into two lists; unlike the reply models, it can be built
 * directly with the two-argument constructor.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The live classes running now and the upcoming ones.
 */
public class UpcomingLiveModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;

    public UpcomingLiveModel() {
    }

    /**
     * Stores the given lists without copying them, so later changes to those lists show through.
     */
    public UpcomingLiveModel(List<LiveVideoModel> live, List<LiveVideoModel> upcoming) {
        this.live = live;
        this.upcoming = upcoming;
    }

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
