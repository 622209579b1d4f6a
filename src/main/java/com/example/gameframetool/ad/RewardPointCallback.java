/*
 * Answers the openadsdk reward report for one RewardInteractionListener, writing into the state
 * held by its outer RewardVideoLoadListener. Each outcome clears reporting first. An error body
 * cancels the reward, a good body stores the points, and a failed request leaves reward and points
 * as they were. It then replays the close if the user closed the ad while waiting.
 */
package com.example.gameframetool.ad;

import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.AdpointEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.lzy.okgo.model.Response;

public class RewardPointCallback extends JsonCallback<HttpEntity<AdpointEntity>> {
    public final RewardInteractionListener interaction;

    public RewardPointCallback(RewardInteractionListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void myOnSuccess(Response<HttpEntity<AdpointEntity>> response) {
        interaction.outer.reporting = false;
        if (isErr(response.body(), interaction.outer.context)) {
            interaction.outer.rewarded = false;
            closeIfWaiting();
            return;
        }
        interaction.outer.points = response.body().getData().getPoint();
        closeIfWaiting();
    }

    @Override
    public void onError(Response<HttpEntity<AdpointEntity>> response) {
        // A failed request keeps rewarded true, so a replayed close delivers the unchanged points,
        // which are 0 at this stage.
        super.onError(response);
        interaction.outer.reporting = false;
        closeIfWaiting();
    }

    // Hands the reward on once if the user closed the ad before this answer came.
    private void closeIfWaiting() {
        if (!interaction.outer.closed) return;
        interaction.outer.closed = false;
        interaction.onAdClose();
    }
}
