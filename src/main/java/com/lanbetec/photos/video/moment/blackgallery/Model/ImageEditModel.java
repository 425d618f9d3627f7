/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.lanbetec.photos.video.moment.blackgallery.Model;

public class ImageEditModel {

}
