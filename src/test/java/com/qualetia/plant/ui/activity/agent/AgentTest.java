package com.qualetia.plant.ui.activity.agent;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

/** The agent's jobs start on the agent's own screen: the Me tab's 我的小店, open once the agent is approved. */
public abstract class AgentTest extends AppTest {

    protected AgentShopActivity shop() {
        // MERCHANT logs in because the 我的小店 entry opens only for an approved agent.
        login(MERCHANT, "88888888");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.tab_mine);
        click(main, R.id.ly_supermarket);
        return next(main, AgentShopActivity.class);
    }
}
