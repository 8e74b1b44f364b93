package net;

/** The default source of tasks. */
public final class TaskSource {
}
