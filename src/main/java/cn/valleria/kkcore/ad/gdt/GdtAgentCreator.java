/*
 * Creator for GDT that overrides only agentName, returning the GDT key constant.
 */
package cn.valleria.kkcore.ad.gdt;

import cn.valleria.kkcore.ad.AgentCreator;
import cn.valleria.kkcore.ad.KKAdConstants;

/**
 * 广点通（GDT）的代理创建者。本项目不带 GDT SDK，所以不提供任何代理
 */
public class GdtAgentCreator extends AgentCreator {

    @Override
    public String agentName() {
        return KKAdConstants.AD_AGENT_KEY_GDT;
    }
}
