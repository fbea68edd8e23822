package app.attachment.picker

/**
 * Root of every intent the banner store handles; the sealed type keeps its when exhaustive.
 */
sealed class BannerIntent
