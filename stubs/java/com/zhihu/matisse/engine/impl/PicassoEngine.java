package com.zhihu.matisse.engine.impl;

// Stand-in for Matisse's Picasso thumbnail engine (no registry serves it). The system picker that
// stands in for Matisse draws its own thumbnails, so the engine holds nothing.
public class PicassoEngine {
}
