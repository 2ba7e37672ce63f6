package com.pridavan.dyzx.event.student;

public class CatalogueEvent {
}
