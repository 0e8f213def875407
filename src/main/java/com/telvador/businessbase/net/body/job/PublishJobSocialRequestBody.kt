/*
 * Social publish request that adds no fields to the inherited base.
 */
package com.telvador.businessbase.net.body.job

class PublishJobSocialRequestBody : PublishJobBaseRequestBody() {
}
