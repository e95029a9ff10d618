package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentBalanceLog implements Serializable {
}
