package com.qualetia.plant.event;

/**
 * 播放事件
 */
public class PlayEvent {
}
