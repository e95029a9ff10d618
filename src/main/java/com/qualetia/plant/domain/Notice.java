package com.qualetia.plant.domain;

import java.io.Serializable;

public class Notice implements Serializable {
}
