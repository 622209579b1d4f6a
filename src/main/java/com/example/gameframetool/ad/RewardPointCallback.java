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
        if (isErr(response.body(), interaction.outer.context)) {
            interaction.outer.rewarded = false;
            return;
        }
        interaction.outer.points = response.body().getData().getPoint();
    }
}
