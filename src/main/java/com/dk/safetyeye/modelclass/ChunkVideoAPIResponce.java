package com.dk.safetyeye.modelclass;

/**
 * Body of the chunk video call's answer. The adapter reads only the HTTP status of that answer.
 */
public class ChunkVideoAPIResponce {
}
